-- Example month (November 2026) of company 1: one note of every kind the file takes.
INSERT INTO estado (idestado, uf) VALUES (1, 'SP');
INSERT INTO cidade (idcidade, codigo) VALUES (1, '3550308');
INSERT INTO bairro (idbairro, nome) VALUES (1, 'Centro');
INSERT INTO unidade (idunidade, nome) VALUES (1, 'UN'), (2, 'CX');
INSERT INTO ncm (idncm, codigo) VALUES (1, '2203'), (2, '22021000');
INSERT INTO tributo (idtributo, aliquotaicmsecf) VALUES (1, 18.00);
INSERT INTO cst (idcst, cst) VALUES (1, '00'), (2, '60');
INSERT INTO naturezareceita (idnaturezareceita, codigo) VALUES (1, '101');
INSERT INTO tributopiscofins (idtributopiscofins, cstpisentrada) VALUES (1, '50');
INSERT INTO planocontas (idplanocontas, hierarquia, nivel, descricao) VALUES
  (1, '3.1.1', 3, 'MERCADORIAS VENDIDAS'), (2, '4.1.1', 3, 'COMPRAS'), (3, '4.2.1', 3, 'ENERGIA'), (4, '4.3.1', 3, 'SERVICOS');
INSERT INTO cfop (idcfop, cfop, tipo, descricao, idplanocontas_idplanocontas) VALUES
  (1, '5102', 'S', 'VENDA', 1), (2, '1102', 'E', 'COMPRA PARA REVENDA', 2), (3, '1253', 'E', 'ENERGIA', 3),
  (4, '1353', 'E', 'FRETE', 4), (5, '1303', 'E', 'COMUNICACAO', 4), (6, '5202', 'S', 'DEVOLUCAO DE COMPRA', 1);
INSERT INTO parametro (idparametro, destacaipicampoproprio, idplanocontasvendas_idplanocontas) VALUES (1, FALSE, 1);
INSERT INTO empresa (idempresa, razaosocial, nomefantasia, cnpj, ie, im, perfil, logradouro, numero, complemento,
  idbairro_idbairro, idcidade_idcidade, idestado_idestado, nomecontador, cpfcontador, cnpjcontador, cepcontador,
  logradourocontador, numerocontador, idbairrocontador_idbairro, telefonecontador, emailcontador, idcidadecontador_idcidade)
  VALUES (1, 'Loja Exemplo Ltda', 'Loja Centro', '11.222.333/0001-81', '110.042.490.114', '12345', 'A', 'Rua A', '10', '',
  1, 1, 1, 'Maria Contadora', '111.444.777-35', '', '01001-000', 'Rua B', '20', 1, '(11) 3333-4444', 'maria@conta.com.br', 1);
INSERT INTO cliente (idcliente, nome, cgcpf, logradouro, numero, complemento, idbairro_idbairro, idcidade_idcidade) VALUES
  (1, 'CONSUMIDOR FINAL', '', NULL, NULL, NULL, NULL, NULL), (2, 'Joao Silva', '529.982.247-25', 'Rua C', '30', '', 1, 1);
INSERT INTO fornecedor (idfornecedor, razaosocial, cgccpf, ie, logradouro, numero, complemento, idbairro_idbairro, idcidade_idcidade) VALUES
  (1, 'Distribuidora de Bebidas', '11.444.777/0001-61', '111', 'Rua D', '1', '', 1, 1),
  (2, 'Energia SA', '22.233.344/0001-83', '222', 'Rua E', '2', '', 1, 1),
  (3, 'Transportes Ltda', '33.344.455/0001-83', '333', 'Rua F', '3', '', 1, 1),
  (4, 'Telefonia SA', '44.455.566/0001-83', '444', 'Rua G', '4', '', NULL, 1);
INSERT INTO produto (idproduto, descricao, codbarra, tipoitemsped, idunidadesaida_idunidade, idncm_idncm, idtributo_idtributo, idnaturezareceita_idnaturezareceita) VALUES
  (1, 'Cerveja Lata', '7891234567895', '00', 1, 1, 1, 1), (2, 'Refrigerante', '12345670', '00', 2, 2, 1, 1),
  (3, 'Manutencao', NULL, '09', 1, NULL, 1, NULL);

-- entry NF-e with two items and a payable; energy bill without CFOP; CT-e; telephone bill
INSERT INTO notaentrada (idnotaentrada, idfornecedor_idfornecedor, modelo, status, serie, numero, freteconta, chaveacesso,
  dtemissao, dtentrada, valorfrete, valorseguro, desconto, outrasdespesas, valortotalipi, basecalculoicms, valoricms,
  basecalculoicmsst, valoricmsst, valorpis, valorcofins, valortotalprodutos, valortotalnota, idcfop_idcfop) VALUES
  (1, 1, '55', '00', '1', ' 1001 ', '0', '3526 1111 4447 7700 0161 5500 1000 0010 0110 0000 1001', DATE '2026-11-03', DATE '2026-11-05',
   0, 0, 0, 0, 0, 1500.00, 270.00, 0, 0, 24.75, 114.00, 1500.00, 1500.00, 2),
  (2, 2, '06', '00', '1', '2002', '9', NULL, DATE '2026-11-01', DATE '2026-11-06', 0, 0, 0, 0, 0, 300.00, 54.00, 0, 0, 4.95, 22.80, 300.00, 300.00, NULL),
  (3, 3, '57', '00', '1', '3003', '0', NULL, DATE '2026-11-04', DATE '2026-11-07', 0, 0, 0, 0, 0, 200.00, 24.00, 0, 0, 3.30, 15.20, 200.00, 200.00, 4),
  (4, 4, '22', '00', '1', '4004', '9', NULL, DATE '2026-11-02', DATE '2026-11-08', 0, 0, 0, 0, 0, 150.00, 37.50, 0, 0, 2.48, 11.40, 150.00, 150.00, 5);
INSERT INTO contaspagar (idcontaspagar, idnotaentrada_idnotaentrada) VALUES (1, 1);
INSERT INTO notaentradaitem (idnotaentradaitem, idnotaentrada_idnotaentrada, idproduto_idproduto, quantidade, idunidade_idunidade,
  idcfop_idcfop, idcst_idcst, desconto, aliquotaipi, basecalculoipi, valoripi, basecalculoicms, aliquotaicms, valoricms,
  basecalculoicmsst, aliquotaicmsst, valoricmsst, cstpis, cstcofins, basecalculopis, aliqpis, valorpis, basecalculocofins,
  aliqcofins, valorcofins, valortotal) VALUES
  (1, 1, 1, 100, 1, 2, 1, 0, 0, 0, 0, 1000.00, 18.00, 180.00, 0, 0, 0, '50', '50', 1000.00, 1.65, 16.50, 1000.00, 7.60, 76.00, 1000.00),
  (2, 1, 2, 50, 2, 2, 1, 0, 0, 0, 0, 500.00, 18.00, 90.00, 0, 0, 0, '50', '50', 500.00, 1.65, 8.25, 500.00, 7.60, 38.00, 500.00);

-- sales: NF-e, a cancelled NF-e, NFC-e, NFC-e without items, série D
INSERT INTO notasaida (idnotasaida, idcliente_idcliente, idcfop_idcfop, modelo, serie, numero, situacao, dtcancelamento,
  chaveacesso, dtemissao, dtsaida, modalidadefrete, valorfrete, valorseguro, outrasdespesas, valortotalipi, valortotalprodutos,
  valortotalnota, desconto, basecalculoicms, valoricms, basecalculoicmsst, valoricmsst, totalpis, totalcofins, informacoescomplementares) VALUES
  (1, 2, 1, '55', '1', '501', 'Nota Fiscal Autorizada', NULL, '35261111222333000181550010000005011000005010', DATE '2026-11-10', DATE '2026-11-10',
   '0', 0, 0, 0, 0, 2300.00, 2300.00, 0, 2300.00, 414.00, 0, 0, 33.00, 152.00, 'Pedido 123. Entrega | loja'),
  (2, 2, 1, '55', '1', '502', 'Nota Fiscal Cancelada', DATE '2026-11-12', NULL, DATE '2026-11-11', DATE '2026-11-11',
   '0', 0, 0, 0, 0, 100.00, 100.00, 0, 0, 0, 0, 0, 0, 0, NULL),
  (3, 1, 1, '65', '1', '9001', 'Autorizada', NULL, NULL, DATE '2026-11-15', DATE '2026-11-15',
   NULL, 0, 0, 0, 0, 100.00, 98.00, 2.00, 0, 0, 0, 0, 0.83, 3.80, 'Pedido 123. Entrega | loja'),
  (4, 1, 1, '65', '1', '9002', 'Autorizada', NULL, NULL, DATE '2026-11-16', DATE '2026-11-16',
   NULL, 0, 0, 0, 0, 10.00, 10.00, 0, 0, 0, 0, 0, 0, 0, NULL),
  (5, 1, 1, '02', 'D', '77', 'Autorizada', NULL, NULL, DATE '2026-11-20', DATE '2026-11-20',
   NULL, 0, 0, 0, 0, 80.00, 80.00, 0, 0, 0, 0, 0, 1.32, 6.08, NULL);
INSERT INTO notasaidaitem (idnotasaidaitem, idnotasaida_idnotasaida, idproduto_idproduto, quantidade, idunidade_idunidade, idcfop_idcfop,
  idcst_idcst, acrescimo, desconto, valortotal, valoricmsst, basecalculoicms, aliquotaicms, valoricms, basecalculoicmsst,
  aliquotaicmsst, aliquotaipi, valoripi, cstpis, basecalculopis, aliquotapis, valorpis, cstcofins, basecalculocofins,
  aliquotacofins, valorcofins) VALUES
  (1, 1, 1, 200, 1, 1, 1, 0, 0, 2000.00, 0, 2000.00, 18.00, 360.00, 0, 0, 0, 0, '01', 2000.00, 1.65, 33.00, '01', 2000.00, 7.60, 152.00),
  (2, 1, 2, 30, 2, 1, 2, 0, 0, 300.00, 0, 300.00, 18.00, 54.00, 0, 0, 0, 0, '04', 0, 0, 0, '04', 0, 0, 0),
  (3, 3, 1, 10, 1, 1, 1, 0, 0, 50.00, 0, 0, 0, 0, 0, 0, 0, 0, '01', 50.00, 1.65, 0.83, '01', 50.00, 7.60, 3.80),
  (4, 3, 2, 5, 2, 1, 2, 0, 2.00, 48.00, 0, 0, 0, 0, 0, 0, 0, 0, '04', 0, 0, 0, '04', 0, 0, 0),
  (5, 5, 1, 8, 1, 1, 1, 0, 0, 80.00, 0, 0, 0, 0, 0, 0, 0, 0, '01', 80.00, 1.65, 1.32, '01', 80.00, 7.60, 6.08);

-- services: taken from a supplier (credit) and issued to a client
INSERT INTO notaservico (idnotaservico, tipo, idfornecedor_idfornecedor, idcliente_idcliente, situacao, serie, numero, dtemissao,
  dtcompetencia, totaldocumento, formapagamento, totaldesconto, totalbcpis, totalpis, totalbccofins, totalcofins, totaliss, observacao) VALUES
  (1, 'E', 3, NULL, '00', '1', '61', DATE '2026-11-09', DATE '2026-11-01', 400.00, '0', 0, 400.00, 6.60, 400.00, 30.40, 20.00, NULL),
  (2, 'S', NULL, 2, '00', '1', '62', DATE '2026-11-21', DATE '2026-11-21', 250.00, '1', 0, 250.00, 4.13, 250.00, 19.00, 12.50, 'Servico prestado');
INSERT INTO notaservicoitem (idnotaservicoitem, idnotaservico_idnotaservico, sequencia, idproduto_idproduto, valortotal, cstpis,
  vlbcpis, aliqpis, vlpis, cstcofins, vlbccofins, aliqcofins, vlcofins, idplanocontas_idplanocontas) VALUES
  (1, 1, 1, 3, 400.00, '50', 400.00, 1.65, 6.60, '50', 400.00, 7.60, 30.40, 4),
  (2, 2, 1, 3, 250.00, '01', 250.00, 1.65, 4.13, '01', 250.00, 7.60, 19.00, 1);
